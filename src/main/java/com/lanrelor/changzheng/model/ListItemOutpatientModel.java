/*
 * Declares an empty class with no fields or methods.
 */
package com.lanrelor.changzheng.model;

public class ListItemOutpatientModel {
}
