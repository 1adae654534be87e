package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

/**
 * Has no fields, so Gson serializes it as an empty JSON object for POST bodies.
 */
class BodyEmptyParameters {
    // Emty para cuando queremos hacer un post de un json vacio
}
