/*
 * Concrete subtype that gives Gson the element type erasure hides on List.
 */
package ru.zenlalio.qasl_reader_lib.description;

import java.util.ArrayList;

public class ScannerDescriptionList extends ArrayList<ScannerDescription> { }
