package com.selnero.lib.base;

import java.io.Serializable;

/**
 * 实体类基类：可序列化，能放进 Intent / Bundle
 */
public class BaseBean implements Serializable {
}
