/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.lorlemex.android;

public class DataBindingTriggerClass {
}
