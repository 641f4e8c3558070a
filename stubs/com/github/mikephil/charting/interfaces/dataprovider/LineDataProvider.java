// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/** A chart that draws line data (handed to fill formatters). */
public interface LineDataProvider {

    LineData getLineData();
}
