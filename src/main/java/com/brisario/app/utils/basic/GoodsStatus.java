/*
 * Goods-state integer codes (0 to 3 and 5), and the annotation may mark parameters, fields and
 * methods holding them.
 */
package com.brisario.app.utils.basic;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface GoodsStatus {
  //关注
  int ATTENTION = 0;
  //编辑
  int WAIT_ON_SALE = 1;
  //售货去
  int PUT_ON_SALE = 2;
  //下架
  int TAKE_OFF = 3;
  //专区售货去
  int ZONE_PUT_ON_SALE = 5;
}
