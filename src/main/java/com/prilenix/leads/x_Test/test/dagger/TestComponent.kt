/*
 * Dagger component with no modules or provision methods; its builder only offers build().
 */
package com.prilenix.leads.x_Test.test.dagger

import dagger.Component

@Component
interface TestComponent {

    @Component.Builder
    interface Builder {

        fun build(): TestComponent

    }

}
