/*
 * Immutable value object for one history message, pairing a status entry with its timetoken
 * string. Jackson builds it through the annotated constructor, which binds the JSON keys entry and
 * timetoken. equals, hashCode and toString all use the same two fields, so two instances with
 * equal entry and timetoken compare equal and hash alike.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.channel_status;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

public class HistorySatusMessagePubnubModel {

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    } else if (obj == this) {
      return true;
    } else if (getClass() != obj.getClass()) {
      return false;
    }

    HistorySatusMessagePubnubModel otherObj = (HistorySatusMessagePubnubModel) obj;
    return Objects.equal(this.entry, otherObj.entry) && Objects.equal(this.timetoken, otherObj.timetoken);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(entry, timetoken);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(HistorySatusMessagePubnubModel.class)
        .add("entry", entry)
        .add("timetoken", timetoken)
        .toString();
  }

  private final HistoryStatusEntryPubnubModel entry;

  private final String timetoken;

  public HistorySatusMessagePubnubModel(@JsonProperty("entry") HistoryStatusEntryPubnubModel entry,
                                        @JsonProperty("timetoken") String timetoken) {
    this.entry = entry;
    this.timetoken = timetoken;
  }

  public HistoryStatusEntryPubnubModel getEntry() {
    return entry;
  }

  public String getTimetoken() {
    return timetoken;
  }

}
