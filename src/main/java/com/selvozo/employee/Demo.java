/*
 * Declares a class with one package-private string field and no methods.
 */
package com.selvozo.employee;

public class Demo {

    String hi;
}
