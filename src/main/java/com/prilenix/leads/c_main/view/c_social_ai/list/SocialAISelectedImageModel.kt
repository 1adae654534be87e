/*
 * Carries the id and image URL of a tapped gallery entry.
 */
package com.prilenix.leads.c_main.view.c_social_ai.list

class SocialAISelectedImageModel(val id: Int, val imageURL : String)
