/*
 * Gives the Caldroid calendar its month grid as a MonthGridAdapter, passing the fragment's
 * extraData so the activity's month events reach it.
 */
package com.lorlemex.android;

import com.roomorama.caldroid.CaldroidFragment;

public class AgendaCustomFragment extends CaldroidFragment {
	@Override
	public com.roomorama.caldroid.CaldroidGridAdapter getNewDatesGridAdapter(
			int month, int year) {
		return new MonthGridAdapter(getActivity(), month, year,
				getCaldroidData(), extraData);
	}
}// End of class
