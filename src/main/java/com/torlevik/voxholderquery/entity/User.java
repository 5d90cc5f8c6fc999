package com.torlevik.voxholderquery.entity;

/**
 * UserCallback 解析的用户数据，调用方不读取任何字段
 */
public class User {
}
