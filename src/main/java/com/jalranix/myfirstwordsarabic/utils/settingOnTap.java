/*
 * An empty class with no fields or methods, so it holds no state.
 */
package com.jalranix.myfirstwordsarabic.utils;

public class settingOnTap {
}
