/*
 * Carries one nullable integer id, fixed at construction.
 */
package com.prilenix.leads._base_leadsy.eventbus.team

class NextCourseAction(val id: Int?)
