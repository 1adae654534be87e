/*
 * Immutable value object for a page of channel history as Jackson decodes it: the list of messages
 * plus start and end timetokens, bound from the JSON keys of the same names through the annotated
 * constructor. Equality, hashing and toString cover all three fields, and the message list
 * compares element by element through each message's own equals.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.channel_status;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.util.ArrayList;

public class HistoryStatusPubnubModel {

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    } else if (obj == this) {
      return true;
    } else if (getClass() != obj.getClass()) {
      return false;
    }

    HistoryStatusPubnubModel otherObj = (HistoryStatusPubnubModel) obj;
    // Objects.equal treats two nulls as equal, so two responses that both lack a field can still
    // compare equal.
    return Objects.equal(this.endTimetoken, otherObj.endTimetoken) && Objects.equal(this.messages, otherObj.messages)
        && Objects.equal(this.startTimetoken, otherObj.startTimetoken);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(endTimetoken, messages, startTimetoken);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(HistoryStatusPubnubModel.class)
        .add("endTimetoken", endTimetoken)
        .add("messages", messages)
        .add("startTimetoken", startTimetoken)
        .toString();
  }

  /**
   * Boxed Long, so a key missing from the JSON leaves null here instead of zero.
   */
  private final Long endTimetoken;

  private final ArrayList<HistorySatusMessagePubnubModel> messages;

  private final Long startTimetoken;

  public HistoryStatusPubnubModel(@JsonProperty("endTimetoken") Long endTimetoken,
                                  @JsonProperty("messages") ArrayList<HistorySatusMessagePubnubModel> messages,
                                  @JsonProperty("startTimetoken") Long startTimetoken) {
    this.endTimetoken = endTimetoken;
    this.messages = messages;
    this.startTimetoken = startTimetoken;
  }

  public Long getEndTimetoken() {
    return endTimetoken;
  }

  /**
   * Returns the stored list itself, so a caller that changes it also changes this object's
   * equality and hash code.
   */
  public ArrayList<HistorySatusMessagePubnubModel> getMessages() {
    return messages;
  }

  public Long getStartTimetoken() {
    return startTimetoken;
  }

}
