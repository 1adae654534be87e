/*
 * Empty class; its only shown use is as the presenter's injected dependency.
 */
package com.prilenix.leads.x_Test.test

class Homepage {

}
