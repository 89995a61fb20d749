package com.pelvarex.layout;

/** The table a TableCell belongs to; cells only keep a reference to it. */
public class Table {
}
