/*
 * Integer role codes (1 and 3 to 8), and the annotation may mark parameters, fields and methods
 * that hold one.
 */
package com.brisario.app.utils.basic;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface Role {
  int MA = 1;
  int MA_SALE = 4;
  //就是boss
  int MA_SALE_BOSS = 3;
  int MA_WARE = 5;
  int PRODUCT = 6;
  int MA_THIRD_PARTY = 7;
  int GENERAL_MGR = 8;
}
