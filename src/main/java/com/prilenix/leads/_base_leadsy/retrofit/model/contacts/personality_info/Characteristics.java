/*
 * Gson target for the "characteristics" object of PersonalityInfo: two plain strings plus eighteen
 * nested section objects, each mapped from the camelCase key in its annotation and exposed by a
 * getter. The section types share a few shapes: bulletPoints alone; description with bulletPoints;
 * bulletPoints, thisHappensBecause and tryThis; or beforeMeeting with duringMeeting. Every field
 * is a reference, so a key that is absent from the JSON or sent as null makes its getter return
 * null. Callers must check for null before reading a section's text.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info;

import com.google.gson.annotations.SerializedName;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.Behaviour;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.BookingMeeting;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.BuildingRapport;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.CreatingUrgency;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.DiscussingMoney;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.Emailing;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.Energizers;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.GivingPitch;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.HandlingCompetition;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.Meeting;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.PainPoints;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.Presentations;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.ProblemApproach;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.Speaking;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.Stressors;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.SupportingChampion;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.UrgencyAndPace;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements.WorkingTogether;

public class Characteristics {
    /**
     * Read as a single JSON string, not an array, and returned exactly as sent, with no splitting
     * into words.
     */
    @SerializedName("threeWords")
    private String threeWords;
    /**
     * Free text returned unchanged by getBrief; null when the key is missing.
     */
    @SerializedName("brief")
    private String brief;
    /**
     * Gson builds each nested section from a JSON object. A string or array under one of these
     * keys makes Gson throw a JsonSyntaxException for the whole response.
     */
    @SerializedName("workingTogether")
    private WorkingTogether workingTogether;
    @SerializedName("discussingMoney")
    private DiscussingMoney discussingMoney;
    @SerializedName("emailing")
    private Emailing emailing;
    @SerializedName("meeting")
    private Meeting meeting;
    @SerializedName("givingPitch")
    private GivingPitch givingPitch;
    @SerializedName("creatingUrgency")
    private CreatingUrgency creatingUrgency;
    @SerializedName("energizers")
    private Energizers energizers;
    @SerializedName("buildingRapport")
    private BuildingRapport buildingRapport;
    @SerializedName("stressors")
    private Stressors stressors;
    @SerializedName("problemApproach")
    private ProblemApproach problemApproach;
    @SerializedName("presentations")
    private Presentations presentations;
    @SerializedName("handlingCompetition")
    private HandlingCompetition handlingCompetition;
    /**
     * Unlike the other sections, this type carries beforeMeeting and duringMeeting rather than
     * bulletPoints.
     */
    @SerializedName("supportingChampion")
    private SupportingChampion supportingChampion;
    @SerializedName("urgencyAndPace")
    private UrgencyAndPace urgencyAndPace;
    @SerializedName("painPoints")
    private PainPoints painPoints;
    @SerializedName("bookingMeeting")
    private BookingMeeting bookingMeeting;
    @SerializedName("speaking")
    private Speaking speaking;
    /**
     * Uses the British spelling "behaviour" in both the JSON key and the type, so a response keyed
     * "behavior" would leave this field null.
     */
    @SerializedName("behaviour")
    private Behaviour behaviour;

    public WorkingTogether getWorkingTogether() {
        return workingTogether;
    }

    /**
     * The same string Gson read from "threeWords"; null if the key was absent.
     */
    public String getThreeWords() {
        return threeWords;
    }

    public String getBrief() {
        return brief;
    }

    public GivingPitch getGivingPitch() {
        return givingPitch;
    }

    public DiscussingMoney getDiscussingMoney() {
        return discussingMoney;
    }

    public CreatingUrgency getCreatingUrgency() {
        return creatingUrgency;
    }

    public Energizers getEnergizers() {
        return energizers;
    }

    public BuildingRapport getBuildingRapport() {
        return buildingRapport;
    }

    public Stressors getStressors() {
        return stressors;
    }

    public ProblemApproach getProblemApproach() {
        return problemApproach;
    }

    public Presentations getPresentations() {
        return presentations;
    }

    public SupportingChampion getSupportingChampion() {
        return supportingChampion;
    }

    public UrgencyAndPace getUrgencyAndPace() {
        return urgencyAndPace;
    }

    public PainPoints getPainPoints() {
        return painPoints;
    }

    public BookingMeeting getBookingMeeting() {
        return bookingMeeting;
    }

    public Speaking getSpeaking() {
        return speaking;
    }

    public Emailing getEmailing() {
        return emailing;
    }

    public Behaviour getBehaviour() {
        return behaviour;
    }

    /**
     * Maps the "meeting" key, which is separate from bookingMeeting. The two are different types
     * with different fields.
     */
    public Meeting getMeeting() {
        return meeting;
    }

    public HandlingCompetition getHandlingCompetition() {
        return handlingCompetition;
    }
}
