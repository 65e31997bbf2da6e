/*
 * Declares an empty public class with no members.
 */
package com.fentera.facerr4.items;

public class itemsless {
}
