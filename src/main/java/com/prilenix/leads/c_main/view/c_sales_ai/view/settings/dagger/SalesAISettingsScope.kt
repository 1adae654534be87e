/*
 * Declares a Dagger scope annotation for the sales AI settings feature and nests the feature's
 * string constants under it: two object-name keys and three closed sets of objective strings
 * checked through @StringDef. Two of the sets use the same OBJ_ suffixes and pair a short label
 * with a longer sentence for the same objective. The third set has its own suffixes and stands
 * apart from them.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger

import androidx.annotation.StringDef
import javax.inject.Scope

/**
 * BINARY retention keeps the scope in class files but hides it from runtime reflection.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SalesAISettingsScope {
    /**
     * These are declared with var, not const, so they can be reassigned at runtime and can't be
     * used where a compile-time constant is required, such as an annotation argument.
     */
    object Names {
        var SALESAI_SETTINGS_OBJECT: String = "SALESAI_SETTINGS_OBJECT"
        var SALESAI_MESSAGE_OBJECT: String = "SALESAI_MESSAGE_OBJECT"
    }



    /**
     * With SOURCE retention this is checked only by lint and leaves nothing in compiled code: a
     * String annotated with it should hold one of the eight labels below.
     */
    @StringDef(SACSalesAIObjectiveKeyNames.OBJ_BD, SACSalesAIObjectiveKeyNames.OBJ_AS, SACSalesAIObjectiveKeyNames.OBJ_ST, SACSalesAIObjectiveKeyNames.OBJ_CT, SACSalesAIObjectiveKeyNames.OBJ_CL, SACSalesAIObjectiveKeyNames.OBJ_SP, SACSalesAIObjectiveKeyNames.OBJ_RT, SACSalesAIObjectiveKeyNames.OBJ_OT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class SACSalesAIObjectiveKeyNames {
        companion object {
            const val OBJ_BD: String = "Birthday"             // Birthday
            const val OBJ_AS: String = "Anniversary"          // Anniversary
            const val OBJ_ST: String = "Supportive"           // Supportive
            const val OBJ_CT: String = "Condolence"           // Condolence
            const val OBJ_CL: String = "Congratulation"       // Congratulation
            const val OBJ_SP: String = "Someone Liked My Post"// Someone Liked My Post
            const val OBJ_RT: String = "Reconnect"            // Reconnect
            const val OBJ_OT: String = "Other"                // Other
        }
    }


    /**
     * Holds one sentence per objective, matched to a label above by suffix; for example OBJ_BD
     * pairs "Birthday" with "Wish someone a happy birthday", and OBJ_RT pairs "Reconnect" with the
     * reconnect sentence.
     */
    @StringDef(SACSalesAIObjectiveServerKeys.OBJ_BD, SACSalesAIObjectiveServerKeys.OBJ_AS, SACSalesAIObjectiveServerKeys.OBJ_ST, SACSalesAIObjectiveServerKeys.OBJ_CT, SACSalesAIObjectiveServerKeys.OBJ_CL, SACSalesAIObjectiveServerKeys.OBJ_SP,
           SACSalesAIObjectiveServerKeys.OBJ_RT, SACSalesAIObjectiveServerKeys.OBJ_OT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class SACSalesAIObjectiveServerKeys {
        companion object {
            const val OBJ_BD: String = "Wish someone a happy birthday"                                 // Birthday
            const val OBJ_AS: String = "Send someone a celebratory message about an anniversary"       // Anniversary
            const val OBJ_ST: String = "Send someone a supportive message"                             // Supportive
            const val OBJ_CT: String = "Send someone a message of condolences"                         // Condolence
            const val OBJ_CL: String = "Send someone a congratulatory message"                         // Congratulation
            const val OBJ_SP: String = "Send a message to someone after the liked my social post"      // Someone Liked My Post
            const val OBJ_RT: String = "Send a message to reconnect with someone"                      // Reconnect
            const val OBJ_OT: String = ""                                                              // Other
        }
    }


    @StringDef(CORSalesAIObjectiveKeyNames.OBJ_BR, CORSalesAIObjectiveKeyNames.OBJ_CO, CORSalesAIObjectiveKeyNames.OBJ_PR, CORSalesAIObjectiveKeyNames.OBJ_CU, CORSalesAIObjectiveKeyNames.OBJ_FU,
           CORSalesAIObjectiveKeyNames.OBJ_BM, CORSalesAIObjectiveKeyNames.OBJ_CS)
    @Retention(AnnotationRetention.SOURCE)
    annotation class CORSalesAIObjectiveKeyNames {
        companion object {
            const val OBJ_BR: String = "Build Rapport"  // Build Rapport
            const val OBJ_CO: String = "Connect"        // Connect
            const val OBJ_PR: String = "Present"        // Present
            const val OBJ_CU: String = "Create Urgency" // Create Urgency
            const val OBJ_BM: String = "Book Meeting"   // Book Meeting
            const val OBJ_FU: String = "Follow Up"      // Follow Up
            const val OBJ_CS: String = "Close Sale"     // Close Sale
        }
    }
}
