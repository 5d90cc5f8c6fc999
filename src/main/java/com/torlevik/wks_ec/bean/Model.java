package com.torlevik.wks_ec.bean;

/**
 * UserInfoBean.model 的类型；它的字段没有调用方读取。
 */
public class Model {
}
