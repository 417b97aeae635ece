/*
 * Receives the merged ResponseInfo when a print request finishes.
 */
package ru.zenlalio.print.lib.service;

import ru.zenlalio.print.lib.dto.ResponseInfo;

public interface PrintResponseCallback {

    void call(ResponseInfo responseInfo);

}
