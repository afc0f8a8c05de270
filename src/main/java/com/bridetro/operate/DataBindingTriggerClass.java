/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.bridetro.operate;

public class DataBindingTriggerClass {
}
