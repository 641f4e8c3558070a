package com.lorlemex.android;

import com.roomorama.caldroid.CaldroidFragment;

public class AgendaCustomFragment extends CaldroidFragment {
	@Override
	public com.roomorama.caldroid.f b(
			int month, int year) {
		return new MonthGridAdapter(k(), month, year,
				I(), at);
	}
}// End of class
