package com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing;

/**
 * One source of a billing subscription's quantity. None of its values are read.
 */
public class SourcesItem {
}
