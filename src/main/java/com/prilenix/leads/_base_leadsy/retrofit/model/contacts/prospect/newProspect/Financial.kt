/*
 * Holds a prospect's financial estimates as nullable Booleans, an optional Int and strings, mapped
 * from JSON keys by Gson and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must walk the nine properties in the same constructor order, because a
 * parcel stores only the values and no names. Each nullable Boolean and the Int take a presence
 * flag before their value, while the strings are written directly.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Financial(
	@SerializedName("ActiveLineOfCredit")
	val activeLineOfCredit: Boolean? = null,
	@SerializedName("CashValueBalanceHouseholdEstimate")
	val cashValueBalanceHouseholdEstimate: String? = null,
	@SerializedName("FinancialDebtRangeEstimate")
	val financialDebtRangeEstimate: String? = null,
	@SerializedName("DiscretionaryIncomeEstimate")
	val discretionaryIncomeEstimate: Int? = null,
	@SerializedName("HouseholdIncomeEstimate")
	val householdIncomeEstimate: String? = null,
	@SerializedName("RetailCard")
	val retailCard: String? = null,
	@SerializedName("NetWorthRange")
	val netWorthRange: String? = null,
	@SerializedName("BankCard")
	val bankCard: String? = null,
	@SerializedName("Bankruptcy")
	val bankruptcy: Boolean? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable values: presence flag (0 = null), followed by the value when present
		if (activeLineOfCredit == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Parcel has no nullable Boolean write here, so the value becomes 1 or 0; bankruptcy =
			// false writes 1 then 0, while null writes only the single 0.
			parcel.writeInt(if (activeLineOfCredit) 1 else 0)
		}
		// writeString accepts null and readString returns it, so strings need no presence flag.
		parcel.writeString(cashValueBalanceHouseholdEstimate)
		parcel.writeString(financialDebtRangeEstimate)
		if (discretionaryIncomeEstimate == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(discretionaryIncomeEstimate)
		}
		parcel.writeString(householdIncomeEstimate)
		parcel.writeString(retailCard)
		parcel.writeString(netWorthRange)
		parcel.writeString(bankCard)
		if (bankruptcy == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (bankruptcy) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Financial> {
		/**
		 * For each flagged Boolean, a flag of 0 yields null with nothing more read; otherwise the
		 * next int is read, and any nonzero value becomes true.
		 */
		override fun createFromParcel(parcel: Parcel): Financial {
			return Financial(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		/**
		 * Only allocates the null-filled array that Parcelable machinery asks for when unparceling
		 * arrays.
		 */
		override fun newArray(size: Int): Array<Financial?> {
			return arrayOfNulls(size)
		}
	}
}
