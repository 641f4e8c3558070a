package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorlemex.android.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.IOException;
import java.util.List;

/**
 * Draws the parts of the exported report on a landscape A4 page (842 x 595 points, origin at the
 * bottom left): the header, the charts, the range summary and the rows of the detail and summary
 * tables. Values a row marks high are drawn red, those it marks low blue.
 */
public final class PdfDrawer {

    /** x of each column of the detail table: date, time, moment, glucose, fast, slow, carbs, notes. */
    public static final float[] DETAIL_COLUMNS = {20, 100, 160, 330, 400, 460, 520, 590};

    /** x of each column of the summary table: date, then before and after each of the six meals. */
    public static final float[] SUMMARY_COLUMNS = {20, 80, 142, 204, 266, 328, 390, 452, 514, 576, 638, 700, 762};

    private static final PDFont FONT = PDType1Font.HELVETICA;
    private static final PDFont BOLD = PDType1Font.HELVETICA_BOLD;
    private static final float TOP = 570;

    private PdfDrawer() {
    }

    private static void text(PDPageContentStream canvas, PDFont font, float size, float x, float y, String text) throws IOException {
        canvas.beginText();
        canvas.setFont(font, size);
        canvas.newLineAtOffset(x, y);
        canvas.showText(text == null ? "" : text);
        canvas.endText();
    }

    /** The app's name, the report's date and time and the page number along the top. */
    public static void drawHeader(Context context, PDDocument document, PDPageContentStream canvas, String dateTime, int page) throws IOException {
        text(canvas, BOLD, 14, 20, TOP, context.getString(R.string.app_name));
        text(canvas, FONT, 9, 600, TOP, dateTime + "   " + page);
    }

    public static void drawImage(PDDocument document, PDPageContentStream canvas, Bitmap image, float x, float y, float width, float height) throws IOException {
        PDImageXObject picture = LosslessFactory.createFromImage(document, image);
        canvas.drawImage(picture, x, y, width, height);
    }

    /** The number and share of readings in each range, under the range chart. */
    public static void drawRangeSummary(PDPageContentStream canvas, int total, int veryLow, int low, int normal, int high, int veryHigh, Context context) throws IOException {
        int[] counts = {veryLow, low, normal, high, veryHigh};
        int[] labels = {R.string.muybajo, R.string.bajo, R.string.normal, R.string.alto, R.string.muyalto};
        float y = 80;
        for (int i = 0; i < counts.length; i++) {
            long share = total == 0 ? 0 : Math.round(counts[i] * 100.0 / total);
            text(canvas, FONT, 9, 510, y, String.format(context.getString(labels[i]), counts[i]) + " (" + share + "%)");
            y -= 12;
        }
    }

    /** The detail table's column titles; answers the y under them. */
    public static float detailTableTop(Context context, PDDocument document, PDPageContentStream canvas) throws IOException {
        int[] titles = {R.string.export_date, R.string.export_time, R.string.category_prompt, R.string.glucose,
                R.string.fast_insuline, R.string.slow_insuline, R.string.hidratos, R.string.comments};
        float y = TOP - 30;
        for (int i = 0; i < titles.length; i++)
            text(canvas, BOLD, 9, DETAIL_COLUMNS[i], y, context.getString(titles[i]));
        return y;
    }

    /** The summary table's column titles (before and after each meal); answers the y under them. */
    public static float summaryTableTop(Context context, PDDocument document, PDPageContentStream canvas) throws IOException {
        int[] meals = {R.string.desayuno, R.string.almuerzo, R.string.comida, R.string.merienda, R.string.cena, R.string.recena};
        float y = TOP - 30;
        text(canvas, BOLD, 6, SUMMARY_COLUMNS[0], y, context.getString(R.string.export_date));
        for (int i = 0; i < 12; i++)
            text(canvas, BOLD, 6, SUMMARY_COLUMNS[i + 1], y,
                    context.getString(meals[i / 2]) + " " + context.getString(i % 2 == 0 ? R.string.antesde : R.string.despuesde));
        return y;
    }

    /** A day's average under its rows, red when it is high. */
    public static void drawAverageRow(Context context, PDDocument document, PDPageContentStream canvas, float y, String text, boolean high) throws IOException {
        canvas.setNonStrokingColor(high ? 200 : 0, 0, 0);
        text(canvas, BOLD, 9, DETAIL_COLUMNS[0], y, text);
        canvas.setNonStrokingColor(0, 0, 0);
    }

    /** One row: each value at its column, red when its index is in high, blue when in low. */
    public static void drawRow(Context context, PDDocument document, PDPageContentStream canvas, float y, List values,
                               List<Integer> high, float[] columns, int size, List<Integer> low) throws IOException {
        for (int i = 0; i < values.size() && i < columns.length; i++) {
            if (high != null && high.contains(i))
                canvas.setNonStrokingColor(200, 0, 0);
            else if (low != null && low.contains(i))
                canvas.setNonStrokingColor(0, 0, 200);
            else
                canvas.setNonStrokingColor(0, 0, 0);
            Object value = values.get(i);
            text(canvas, FONT, size, columns[i], y, value == null ? "" : value.toString().replace('\n', ' '));
        }
        canvas.setNonStrokingColor(0, 0, 0);
    }
}
