/*
 * Declares an empty public class with no fields or methods.
 */
package com.fendavan.javajob;

public class MyClass {
}
