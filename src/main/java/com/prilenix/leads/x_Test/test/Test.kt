/*
 * Int speed constants 0 to 2, plus a source-only @IntDef annotation that limits annotated Int
 * values to them.
 */
package com.prilenix.leads.x_Test.test

import androidx.annotation.IntDef

class Test {
    companion object {
        const val SLOW = 0
        const val NORMAL = 1
        const val FAST = 2

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(SLOW, NORMAL, FAST)
        annotation class Speed
    }
}
