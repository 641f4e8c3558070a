package com.lorlemex.android.menarini.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Este clase contiene una serie de metodos para operaciones comunes que se usan en la app
 */
public class Utils {

    /**
     * Método a partir de una fecha genera un objeto calendario con dicha fecha
     * @param fecha fecha
     * @return
     */
    public static Calendar getCalendarFromFecha(Date fecha){
        // Only the instant is taken from the date; time zone and locale are the defaults of
        // Calendar.getInstance().
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(fecha);
        return calendar;
    }

    /**
     * Método a partir de una fecha genera la cadena en formato yyyyMMdd HH:mm:ss
     * @param fecha fecha
     * @return cadena
     */
    public static String getStringFromDate(Date fecha){
        String formato = "yyyyMMdd HH:mm:ss";
        // With no locale given, the device default locale and time zone apply, so the same Date
        // can format differently on other devices.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formato);
        return simpleDateFormat.format(fecha);
    }

    /**
     * Método a partir de una fecha genera la cadena en formato yyyyMMdd HH:mm':00'
     * @param fecha fecha
     * @return cadena
     */
    public static String getStringFromDateWithoutSeconds(Date fecha){
        // The quoted ':00' is literal text, so the real seconds are never printed: 10:15:42 comes
        // out as 10:15:00.
        String formato = "yyyyMMdd HH:mm':00'";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formato);
        return simpleDateFormat.format(fecha);
    }

    /**
     * Método que genera una fecha
     * @param fecha fecha en formato yyyyMMdd HH:mm:ss
     * @return
     */
    public static Date getDateFromString(String fecha){
        String formato = "yyyyMMdd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formato);
        // Fallback value: text that does not match yyyyMMdd HH:mm:ss returns the epoch instead of
        // null, so a parse failure looks like a real epoch date.
        Date d = new Date(0);

        try {
            d = simpleDateFormat.parse(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * Método que devuelve una fecha en formato yyyyMMdd
     * @param fecha fecha
     * @return String con la fecha formateada en formato yyyyMMdd
     */
    public static String getFechaFormateada(Date fecha){
        String formato = "yyyyMMdd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formato);

        return simpleDateFormat.format(fecha);
    }

    /**
     * Devuelve la hora con minutos de un objeto Date. En formato HH:mm
     * @param fecha fecha
     * @return String del tipo HH:mm
     */
    public static String getHoraFormateada(Date fecha){
        String formato = "HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formato);

        return simpleDateFormat.format(fecha);
    }

    /**
     * Devuelve el nombre del dia de la semana formateado en 3 letras
     * @param context context
     * @param fecha fecha
     * @return String del estilo Lun,Mar....
     */
    public static String getStringDiaDeLaSemana(Context context, Date fecha){
        String formato = "E";
        // The day name follows the locale of the app resources, not the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formato, context.getResources().getConfiguration().locale);

        return simpleDateFormat.format(fecha);
    }

    /**
     * Devuelve una cadena con el dia del mes con formato dd
     * @param fecha fecha
     * @return
     */
    public static String getStringDiaDelMes(Date fecha){
        return new SimpleDateFormat("dd").format(fecha);
    }

    /**
     * Devuelve una cadena con el mes formateado (funciona independientemente del idioma)
     * @param context context
     * @param fecha fecha
     * @return
     */
    public static String getStringMes(Context context, Date fecha){
        return new SimpleDateFormat("MMMM", context.getResources().getConfiguration().locale).format(fecha);
    }

    /**
     * Coloca los segundos y los milisegundos del objeto Calendar a cero
     * @param calendar
     */
    public static void clearSeconds(Calendar calendar){
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
    }

    /**
     * Convierte dps en pixels
     */
    public static float dpToPixel(Context context, float dp){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Convierte un float en un string a una cifra con un decimal
     * @param number float a convertir
     * @return String
     */
    public static String getStringUnDecimals(double number){
        String result = "";
        String format = "0.0";

        try {
            // NaN and infinities print as "0". Other values get one decimal with the default
            // locale's separator: 2.345 gives 2.3, or 2,3 in a comma locale. On an exception the
            // result stays empty.
            if (Double.isNaN(number) || Double.isInfinite(number)) { result = "0"; }
            else result = new DecimalFormat(format).format(number);
        }catch (Exception e){
            Log.e("Utils.class", "Error formateando float a dos decimales");
        }

        return result;
    }

    public static String HexToBinary(String value)
    {
        // Parsed as a signed 32-bit hex number, so invalid text or values above 7FFFFFFF throw
        // NumberFormatException. The output has no leading zeros: "0A" gives "1010".
        return Integer.toBinaryString(Integer.parseInt(value, 16));
    }

    /***
     * Método que realiza el cifrado MD5 de una cadena
     * @param texto el texto a cifrado
     * @return la cadena con el hash MD5
     */
    public static String encriptarMD5(String texto){

        String res = "";

        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            // If either exception is thrown, the method returns an empty string.
            byte[] data = texto.getBytes("UTF-8");
            m.update(data,0,data.length);
            byte[] digest = m.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i=0;i < digest.length;i++) {
                // 0xff & stops sign extension, so byte -1 gives "ff", not "ffffffff". The '0'
                // padding keeps two chars per byte, so the result is always 32 lowercase hex
                // chars.
                String hex = Integer.toHexString(0xff & digest[i]);
                if(hex.length()==1) hexString.append('0');
                hexString.append(hex);
            }

            res = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return res;
    }

    /***
     * Método que devuelve el estado de la conexion a internet
     * @param context el context
     * @return el estado de la conectividad de la App (conectada/desconectada)
     */
    public static boolean isOnline(Context context) {
        Boolean resultado = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Null means there is no default network. A network that is still connecting also counts
        // as online.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            resultado = true;
        }
        return resultado;
    }

    public static int byteToInt(byte b)
    {
        // Masks the sign, so (byte) -1 gives 255 and the results are 0..255.
        return b & 0xFF;
    }

    /***
     * Método para obtener si la tablet tiene diez pulgadas o no
     * @param context el context
     * @return true si es mayor de diez pulgadas, falso si no
     */
    public static boolean esTabletDeDiezPulgadas(Context context) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        float density = displayMetrics.density;

        float widthDp = widthPixels / density;
        float heightDp = heightPixels / density;
        // The smallest side in dp, so orientation does not matter. Example: 1600x2560 px at
        // density 2.0 is 800 dp, which gives true; exactly 720 gives false.
        float smallestWidth = Math.min(widthDp, heightDp);

        return smallestWidth > 720;
    }

    /***
     * Método para calcular el tamaño optimo de una imagen para un tamaño objetivo
     * @param res los recursos
     * @param options las opciones
     * @param reqWidth el ancho requerido
     * @param reqHeight el alto requerido
     * @return el valor del tamaño muestral
     */
    public static int calculateInSampleSize(
            Resources res,
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Starts at 1, so a source already at or below the requested size is not downsampled.
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                // Example: an 8000x6000 source with 500x500 requested gives halves of 4000x3000.
                // 1000 and 750 exceed 500, so the value becomes 8. 4000/8 = 500 is not above 500,
                // so the result is 8.
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /***
     * Método que genera el bitmap destilado de un recurso
     * @param res los recursos
     * @param resId el id del recurso
     * @param reqWidth el ancho requerido
     * @param reqHeight el alto requerido
     * @return el bitmap destilado
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass: it fills outWidth/outHeight without allocating pixels and returns
        // null.
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(res, options, reqWidth, reqHeight);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // inJustDecodeBounds must be false by now, or this decode would also return no bitmap.
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Método que genera un alertdialog de dos botones con un listener para cada boton
     * @param context context
     * @param tituloId id del titulo del dialog
     * @param mensajeId id del mensaje del dialog
     * @param botonPositivoId id de la cadena del botón positivo
     * @param botonNegativoId id de la cadena del botón negativo
     * @param listenerBtnPositivo listener para el click del botón positivo
     * @param listenerBtnNegativo listener para el click del botón negativo
     * @return el alert dialog
     */
    public static AlertDialog getAlertDialog(final Context context, int tituloId, int mensajeId, int botonPositivoId,
                                             int botonNegativoId,
                                             final DialogInterface.OnClickListener listenerBtnPositivo,
                                             final DialogInterface.OnClickListener listenerBtnNegativo){

        // The dialog is only built, not shown; the caller must call show().
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(tituloId)
                .setMessage(mensajeId)
                .setPositiveButton(botonPositivoId,listenerBtnPositivo)
                .setNegativeButton(botonNegativoId,listenerBtnNegativo);

        // Create the AlertDialog object and return it
        return builder.create();

    }

    /** Converts SFLOAT in IEEE 11073-20601 format to local float value */
    public static float sfloatToFloat(byte... bytes) {
        // Needs at least two bytes. bytes[0] is the high byte and any further bytes are ignored.
        // Example: 0xF0, 0x7B gives exponent -1 and significand 123, so 12.3.
        int val = bits16ToInt(bytes[0], bytes[1]);

        int significand = val & 0x0FFF; //take first 12 bit
        // val is 0..0xFFFF, so this takes the top 4 bits as 0..15.
        int exponent = val >> 12; //shift 12 bit

        // if significand is outside the valid range -> result value should be invalid
        if (significand >= 0x07FE && significand <= 0x0802) {
            return 0;
        }

        if (significand >= 0x0800){
            // 12-bit two's complement: 0xFFF becomes -1.
            significand = -(0x1000 - significand);
        }
        if (exponent >= 0x0008){
            // 4-bit two's complement: 0xF becomes -1 and 0x8 becomes -8.
            exponent = -(0x0010 - exponent);
        }

        return (float) (significand * Math.pow(10, exponent));
    }

    public static String pad(int c) {
        // Only values below 10 get a leading zero: 7 gives "07" and 123 stays "123".
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * Example: 0x01, 0xF4 gives 500.
     */
    public static int bits16ToInt(byte a, byte b)	{

        // byte a is the high byte, byte b the low byte (both unsigned)

        return((a & 0xFF) << 8) | (b & 0xFF);
    }
}
