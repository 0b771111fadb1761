package com.rentenex.vvdig.interceptor

/**
 * 对选中的方法进行时间测量的注解
 *
 * 该注解用于标记需要进行执行时间测量的方法
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class AiTime
