package com.rentenex.vvdig;

/**
 * Empty marker class signalling that Data Binding is used.
 */
public class DataBindingTriggerClass {
}
