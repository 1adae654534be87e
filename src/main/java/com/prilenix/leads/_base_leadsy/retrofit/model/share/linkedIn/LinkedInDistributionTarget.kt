package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn

/**
 * Has no fields, so Gson serializes it as an empty object.
 */
class LinkedInDistributionTarget
