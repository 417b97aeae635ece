package ru.zenlalio.unit_test;

public final class R { private R() {}
}
