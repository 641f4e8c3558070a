/*
 * Part of the replacement server (Server.java): builds the files of the report export server that
 * repository/ReportsRepository calls (PDF with OpenPDF, CSV, and XLS as SpreadsheetML 2003 XML),
 * from the controls the user stored, and the retina-risk result document.
 */
package com.lorlemex.stubserver;

import com.google.gson.JsonObject;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.lorlemex.stubserver.Server.num;
import static com.lorlemex.stubserver.Server.str;

final class Report {

    /** The columns of the CSV and XLS exports: header, control field. */
    private static final String[][] COLUMNS = {
            {"date", "cfecha"}, {"time", "chora"}, {"glucose", "glucosa"}, {"moment", "cuando"}, {"meal", "ingesta"},
            {"rapid insulin", "rapida"}, {"basal insulin", "lenta"}, {"mixed insulin", "mixta"}, {"carbohydrates", "hidratos"},
            {"weight", "peso"}, {"systolic", "tension_alta"}, {"diastolic", "tension_baja"}, {"HbA1c", "hba1c"},
            {"comments", "comentarios"}};

    private Report() {
    }

    static byte[] csv(List<JsonObject> controls) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < COLUMNS.length; i++) {
            sb.append(i == 0 ? "" : ";").append(COLUMNS[i][0]);
        }
        sb.append("\r\n");
        for (JsonObject c : controls) {
            for (int i = 0; i < COLUMNS.length; i++) {
                String v = str(c, COLUMNS[i][1]);
                sb.append(i == 0 ? "" : ";").append(v.contains(";") || v.contains("\"") ? "\"" + v.replace("\"", "\"\"") + "\"" : v);
            }
            sb.append("\r\n");
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    static byte[] xls(List<JsonObject> controls) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<?mso-application progid=\"Excel.Sheet\"?>\n"
                + "<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n"
                + "<Worksheet ss:Name=\"Controls\"><Table>\n<Row>");
        for (String[] col : COLUMNS) {
            sb.append("<Cell><Data ss:Type=\"String\">").append(xml(col[0])).append("</Data></Cell>");
        }
        sb.append("</Row>\n");
        for (JsonObject c : controls) {
            sb.append("<Row>");
            for (String[] col : COLUMNS) {
                String v = str(c, col[1]);
                boolean number = !col[1].startsWith("c") && v.matches("-?[0-9]+(\\.[0-9]+)?");
                sb.append("<Cell><Data ss:Type=\"").append(number ? "Number" : "String").append("\">").append(xml(v)).append("</Data></Cell>");
            }
            sb.append("</Row>\n");
        }
        sb.append("</Table></Worksheet></Workbook>\n");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The PDF report. Modules as the app numbers them: 1 daily log, 2 detail, 3 meals, 4 summary;
     * "0" or none gives the summary and the daily log.
     */
    static byte[] pdf(Store.Account a, List<JsonObject> controls, String from, String to, String modules) throws Exception {
        List<String> mods = Arrays.asList(modules.split(","));
        boolean all = modules.isEmpty() || modules.equals("0");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document();
        PdfWriter.getInstance(doc, out);
        doc.open();
        Font title = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16);
        Font head = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
        doc.add(new Paragraph("Diabetes report", title));
        doc.add(new Paragraph((a.first + " " + a.last).trim() + " (" + a.username + "), " + day(from) + " - " + day(to)));
        if (all || mods.contains("4")) {
            doc.add(new Paragraph(" "));
            doc.add(new Paragraph("Summary", head));
            double sum = 0, min = Double.MAX_VALUE, max = 0;
            int n = 0, low = 0, high = 0;
            double carbs = 0, rapid = 0, basal = 0;
            for (JsonObject c : controls) {
                double g = num(c, "glucosa");
                carbs += num(c, "hidratos");
                rapid += num(c, "rapida");
                basal += num(c, "lenta");
                if (g <= 0) {
                    continue;
                }
                n++;
                sum += g;
                min = Math.min(min, g);
                max = Math.max(max, g);
                low += g < 70 ? 1 : 0;
                high += g > 180 ? 1 : 0;
            }
            doc.add(new Paragraph("Records: " + controls.size() + ", glucose readings: " + n));
            if (n > 0) {
                double mean = sum / n;
                doc.add(new Paragraph(String.format(Locale.ROOT, "Average glucose %.0f mg/dL (min %.0f, max %.0f); GMI %.1f %%",
                        mean, min, max, 3.31 + 0.02392 * mean)));
                doc.add(new Paragraph(String.format(Locale.ROOT, "In range 70-180: %d %%; below 70: %d; above 180: %d",
                        Math.round(100.0 * (n - low - high) / n), low, high)));
            }
            doc.add(new Paragraph(String.format(Locale.ROOT, "Carbohydrates %.0f g; rapid insulin %.1f U; basal insulin %.1f U",
                    carbs, rapid, basal)));
        }
        if (all || mods.contains("1") || mods.contains("2")) {
            doc.add(new Paragraph(" "));
            doc.add(new Paragraph(mods.contains("2") ? "Detail" : "Daily log", head));
            String[][] cols = {{"Date", "cfecha"}, {"Time", "chora"}, {"Glucose", "glucosa"}, {"Rapid", "rapida"}, {"Basal", "lenta"},
                    {"Carbs", "hidratos"}, {"Comments", "comentarios"}};
            table(doc, controls, cols, false);
        }
        if (mods.contains("3")) {
            doc.add(new Paragraph(" "));
            doc.add(new Paragraph("Meals", head));
            String[][] cols = {{"Date", "cfecha"}, {"Time", "chora"}, {"First course", "pplato"}, {"Second course", "splato"},
                    {"Dessert", "postre"}, {"Carbs", "hidratos"}, {"Glucose", "glucosa"}};
            table(doc, controls, cols, true);
        }
        doc.close();
        return out.toByteArray();
    }

    private static void table(Document doc, List<JsonObject> controls, String[][] cols, boolean mealsOnly) throws Exception {
        PdfPTable t = new PdfPTable(cols.length);
        t.setWidthPercentage(100);
        Font small = FontFactory.getFont(FontFactory.HELVETICA, 8);
        for (String[] c : cols) {
            t.addCell(new Paragraph(c[0], FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
        }
        for (JsonObject c : controls) {
            if (mealsOnly && num(c, "hidratos") <= 0) {
                continue;
            }
            for (String[] col : cols) {
                String v = str(c, col[1]);
                t.addCell(new Paragraph(col[1].equals("cfecha") ? day(v) : v.equals("0.0") || v.equals("0") ? "" : v, small));
            }
        }
        doc.add(t);
    }

    private static String day(String yyyymmdd) {
        return yyyymmdd.length() == 8 ? yyyymmdd.substring(6) + "/" + yyyymmdd.substring(4, 6) + "/" + yyyymmdd.substring(0, 4) : yyyymmdd;
    }

    /** The document of one retina-risk test: what was entered and the risk found. */
    /** The app's user guide, the PDF the drawer opens (/assets/SD_Userguide_*.pdf). */
    static byte[] guide(String name) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document();
        PdfWriter.getInstance(doc, out);
        doc.open();
        doc.add(new Paragraph("User guide", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16)));
        doc.add(new Paragraph(name));
        doc.close();
        return out.toByteArray();
    }

    static byte[] retinaPdf(Store.Account a, Map<String, String> in, String risk) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document();
        PdfWriter.getInstance(doc, out);
        doc.open();
        doc.add(new Paragraph("Retina risk test", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16)));
        doc.add(new Paragraph((a.first + " " + a.last).trim() + " (" + a.username + ")"));
        for (String k : new String[]{"type", "debut", "gender", "has_retino", "systolic", "diastolic", "a1c"}) {
            doc.add(new Paragraph(k + ": " + (in.get(k) == null ? "" : in.get(k))));
        }
        doc.add(new Paragraph("Risk: " + risk));
        doc.close();
        return out.toByteArray();
    }
}
