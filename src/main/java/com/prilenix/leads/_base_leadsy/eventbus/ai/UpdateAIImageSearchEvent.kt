/*
 * Declares a class with no fields or methods, so only its type carries meaning.
 */
package com.prilenix.leads._base_leadsy.eventbus.ai

class UpdateAIImageSearchEvent
