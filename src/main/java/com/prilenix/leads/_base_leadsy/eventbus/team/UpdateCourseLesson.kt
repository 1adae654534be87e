/*
 * Wraps one non-null LessonModel in a read-only property.
 */
package com.prilenix.leads._base_leadsy.eventbus.team

import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel

class UpdateCourseLesson(val lesson: LessonModel)
