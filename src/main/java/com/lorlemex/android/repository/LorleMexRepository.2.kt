package com.lorlemex.android.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.dao.AlimentoDao
import com.lorlemex.android.database.dao.CgmDao
import com.lorlemex.android.database.dao.ControlDao
import com.lorlemex.android.database.dao.TramoDao
import com.lorlemex.android.database.model.Alimento
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.database.model.Circle
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.ControlMin
import com.lorlemex.android.database.model.Equipos
import com.lorlemex.android.database.model.Tramo
import com.lorlemex.android.database.model.User
import io.reactivex.Completable
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date

class LorleMexRepository(internal var context: Context) {

    private val sdApi: AppRestInterface

    private val mDatabase: LorleMexDatabase

    lateinit var mControlDao: ControlDao

    private var mAlimentoDao: AlimentoDao


    lateinit var mTramoDao: TramoDao
    lateinit var mCgmDao: CgmDao

    suspend fun sendGlicada(hba1c: String, user: User): Boolean {
        val fecha = Date()
        // The timestamp is formatted once, so the "fecha" field and the signed string below carry
        // the same text. It uses the device's default time zone and locale.
        val hora = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(fecha)

        // The signed payload is the A1c value followed directly by the timestamp, e.g. "6.5" plus
        // the formatted time. Changing either "a1c" or "fecha" without this string breaks the
        // signature.
        var before = hba1c + hora

        val query = HashMap<String, String>()
        query["username"] = user.username
        query["a1c"] = hba1c

        query["fecha"] = hora


        // The request is signed with the repository's current user, not the one passed in
        val key = usuario.username + "control/a1cpost" + before + usuario.apikey

        query["HTTP_OAUTH"] = Utils.sha1(key)
        // A thrown exception and a non-successful response both give false, so callers cannot tell
        // a network failure from a rejected request.
        return try {
            val request = sdApi.sendGlicada(query)

            request.isSuccessful
        } catch (e: Exception) {
            false
        }

    }

    suspend fun sendCountry(pais: String, user: User): Boolean {

        val query = HashMap<String, String>()
        query["username"] = user.username
        query["country"] = pais
        // Signed string is username + "preferences/countrypost" + country + apikey. "device_id" is
        // sent but is not part of the signature.
        val key = user.username + "preferences/countrypost" + pais + user.apikey
        query["HTTP_OAUTH"] = Utils.sha1(key)
        query["device_id"] = user.uuid
        return try {

            val request = sdApi.sendCountry(query)

            request.isSuccessful
        } catch (e: Exception) {
            false
        }

    }


    /**
     * The getter queries the DAO on every access rather than caching one result.
     */
    val equipos get() = mDatabase.equiposDao().getEquipos()

    suspend fun getEquipos(): List<Equipos> = mDatabase.equiposDao().getEquiposSuspend()

    fun getEquipo(team: String?) = mDatabase.equiposDao().getEquipo(team)

    fun getTeam(team: String?) = mDatabase.equiposDao().getTeam(team)



    /**
     * For a positive glucose, the control takes the _id of a stored reading with the same date,
     * time and glucose, so the update lands on that row. The passed object is mutated. With
     * glucose 0 or below, its own _id is used unchanged.
     */
    fun updateControlSync(control: Control) {
        if (control.glucosa > 0) {
            val controlporFecha = mControlDao.getControlByDateGlucose(
                control.cfecha,
                control.chora,
                control.glucosa
            )
            if (controlporFecha != null) {
                control._id = controlporFecha._id
            }
        }
        mControlDao.update(control)
    }

    fun getControlesSimilares(comidaId: Int, glucosaFrom: Float, glucosa_to: Float, calendar: Long, _id: Long): LiveData<List<Control>>? {
        return mControlDao.getControlesSimilares(comidaId, glucosaFrom, glucosa_to, calendar, _id)
    }

    /**
     * The same date, time and glucose lookup as updateControlSync runs before the insert, so a
     * matching stored reading's key is reused. Nothing runs until subscription, and then only on
     * the subscriber's scheduler.
     */
    fun insertControlObservable(control: Control): Observable<*> {
        return Observable.fromCallable {
            if (control.glucosa > 0) {
                val controlporFecha = mControlDao.getControlByDateGlucose(
                    control.cfecha,
                    control.chora,
                    control.glucosa
                )
                if (controlporFecha != null) {
                    control._id = controlporFecha._id
                }
            }
            mControlDao.insert(control)

        }
    }


    /**
     * The query runs when subscribed, not when this method is called.
     */
    fun getAllControls(): Observable<List<Control>> {
        return Observable.fromCallable { mControlDao.controls }
    }

    fun getControlesPorDia(fecha: String?): LiveData<List<Control>>? {
        return mControlDao.getControlesPorDia(fecha)
    }

    fun getControlesPorDia(fechaHasta: String?, fechaActual: String?): LiveData<List<Control>>? {
        return mControlDao.getControlesporDias(fechaHasta, fechaActual)
    }

    /**
     * True when at least one control matches the date and alarm.
     */
    fun getControlAlarma(fecha: String, alarma: String): Boolean {
        return !mControlDao.getControlAlarma(fecha, alarma).isEmpty()
    }

    fun getControlesPorDiaOrdenados(fechaHasta: String?, fechaActual: String?): LiveData<List<Control>>? {
        return mControlDao.getControlesporDiasOrdenados(fechaHasta, fechaActual)
    }

    /**
     * Deferred: nothing is deleted until the Completable is subscribed.
     */
    fun deleteControlCompletable(control: Control): Completable {

        return Completable.fromAction { mControlDao.delete(control) }
    }


    fun getAlimentos(value: String?): LiveData<List<Alimento>> {
        return mAlimentoDao.getAlimentos(value)
    }

    fun deleteAlimento(alimento: Alimento?): Completable {
        return Completable.fromAction { mDatabase.alimentoDao().delete(alimento) }
    }

    fun deleteAlimentos(): Completable {
        return Completable.fromAction { mDatabase.alimentoDao().deleteAlimentos() }
    }

    fun saveAlimento(alimento: Alimento?): Completable {

        return Completable.fromAction { mAlimentoDao.insert(alimento) }
    }

    /**
     * Unlike the single-item overload, this inserts immediately on the calling thread.
     */
    fun saveAlimento(alimentos: List<Alimento>?) {
        mAlimentoDao.insertAll(alimentos)


    }

    fun insertCircle(circle: Circle?) {

        mDatabase.circleDao().insert(circle)

    }

    fun getLastGlucoseToday(today: String): LiveData<Float>? {
        return mControlDao.getLastGlucoseToday(today)
    }

    fun getLastControlToday(today: String): LiveData<Control>? {
        return mControlDao.getLastControlToday(today)
    }

    fun getAvgGlucoseCount(from: String): LiveData<ControlMin>? {
        return mControlDao.getAvgGlucoseCount(from)
    }

    fun getGlucosaAvgForDay(today: String?): LiveData<Float>? {
        return mControlDao.getGlucosaAvgForDay(today)
    }

    fun getControlesRapidaDia(from: String): LiveData<List<Control>>? {
        return mControlDao.getControlesRapidaDia(from)
    }

    fun getControlesLentaDia(from: String): LiveData<List<Control>>? {
        return mControlDao.getControlesLentaDia(from)
    }

    fun getGlucosaAvgFromDate(from: String?): LiveData<Float?>? {
        return mControlDao.getGlucosaAvgFromDate(from)
    }

    fun getGlucosasFromDate(date: String): LiveData<List<Float>>? {
        return mControlDao.getGlucosasFromDate(date)
    }

    fun getControlsFromDate(date: String?): LiveData<List<Control>>? {
        return mControlDao.getControlsFromDate(date)
    }

    fun getLastestHBA1C(): LiveData<Control>? {
        return mControlDao.getLastestHBA1C()
    }

    fun getLastestTension(): LiveData<Control>? {
        return mControlDao.getLastestTension()
    }

    fun getControlesPorBorrar(): LiveData<List<Control>>? {
        return mControlDao.getControlesPorBorrar()
    }

    fun getControlesPendientes(): List<Control>? {
        return mControlDao.getControlesPendientes()
    }

    fun updateControles(controls: List<Control>) {
        mControlDao.updateControls(controls)    }

    fun getCGMChart(date: String?, hour: String?): LiveData<List<Cgm>>? {
        return mCgmDao.getCGMChart(date, hour)
    }

    fun getCGMChart(time: Long): LiveData<List<Cgm>>? {
        return mCgmDao.getCGMChart(time)
    }

    fun getCGM(date: String?, hour: String?): LiveData<List<Cgm>>? {
        return mCgmDao.getCGM(date, hour)
    }

    fun saveTramos(tramos: List<Tramo?>?) {
        mTramoDao.insertTramos(tramos)
    }

    fun getControlesPorFecha(desde: Long): LiveData<List<Control>>? {

        return mControlDao.getControlesPorFecha(desde)
    }

    fun getControlesDesde(desde: Long): List<Control>? {
        return mControlDao.getControlesDesde(desde)
    }

    /**
     * Callers read the counts by position. 0 is very low (0 to gl_muybaja), 1 low, 2 normal, 3
     * high, 4 very high (gl_muyalta to 800). 5 is low post (1 to gl_post_baja) and 6 is high post
     * (gl_post to 800). Reordering or inserting a band shifts every later index.
     */
    fun getCountControlesByRangeGlucose(config: Config, desde: Long, hasta: Long): Observable<ArrayList<Int>> {
        return Observable.fromCallable {
            val rangos = ArrayList<Int>()
            rangos.add(
                mControlDao.getCountControlesSegunGlucosaAntes(
                    0f,
                    config.gl_muybaja,
                    desde,
                    hasta
                )
            ) //muybaja
            rangos.add(
                mControlDao.getCountControlesSegunGlucosaAntes(config.gl_muybaja, config.gl_baja, desde, hasta)
            ) //baja

            rangos.add(
                mControlDao.getCountControlesSegunGlucosaAntes(config.gl_baja, config.gl_alta, desde, hasta)
            ) //normal
            rangos.add(
                mControlDao.getCountControlesSegunGlucosaAntes(config.gl_alta, config.gl_muyalta, desde, hasta)
            ) //alta
            rangos.add(
                mControlDao.getCountControlesSegunGlucosaAntes(
                    config.gl_muyalta,
                    800f,
                    desde,
                    hasta
                )
            ) //muyalta
            // Post bands pass 1 as the final argument and have only low and high entries, so the
            // list always has seven elements.
            rangos.add(
                mControlDao.getCountControlesSegunGlucosa(
                    1f,
                    config.gl_post_baja,
                    desde,
                    hasta,
                    1
                )
            ) //baja post
            rangos.add(mControlDao.getCountControlesSegunGlucosa(config.gl_post, 800f, desde, hasta, 1)) //alta post
            return@fromCallable rangos
        }
    }


    fun getControlesConValorTension(desde: String?): LiveData<List<Control>>? {
        return mControlDao.getControlesConValorTension(desde)
    }

    fun getAvgGlucoseCountList(fecha: String?): LiveData<List<ControlMin>>? {
        return mControlDao.getAvgGlucoseCountList(fecha)
    }

    fun gethba1cReal(fecha: String?): LiveData<List<Control>>? {
        return mControlDao.gethba1cReal(fecha)

    }

    fun getLiveDailyWeight(fecha: Long): LiveData<List<Control>>? {
        return mControlDao.getLiveDailyWeight(fecha)
    }

    fun getDailyWeight(fecha: Long): List<Control>? {
        return mControlDao.getDailyWeight(fecha)
    }

    fun getUltimoControlPorIngesta(fecha: String?, ingesta: Int): Control? {
        return mControlDao.getUltimoControlPorIngesta(fecha, ingesta)
    }

    fun getLastControlWithIngesta(): Control? {
        return mControlDao.getLastControlWithIngesta()
    }

    fun getAvgGlucosafromToday(fecha:Long): Float? {
        return mControlDao.getAvgGlucosafromToday(fecha)
    }

    fun getUltimosControlesPorIngesta(fecha: String?, ingesta: Int): List<Control>? {
        return mControlDao.getUltimosControlesPorIngesta(fecha, ingesta)
    }

    /**
     * Controls with no following reading are skipped, so the result can be shorter than the input
     * and its indices do not line up with it. Empty input gives an empty list. Two inputs can
     * yield the same next control twice.
     */
    fun getNextSimilarControls(controles: List<Control>): Observable<ArrayList<Control>> {
        return Observable.fromCallable {
            val controlesSimilares = ArrayList<Control>()
            for (c in controles) {
                val siguienteControl = mControlDao.getNextControl(c.cfecha, c.chora)
                if (siguienteControl != null) {
                    controlesSimilares.add(siguienteControl)
                }
            }
            return@fromCallable controlesSimilares
        }

    }

}
