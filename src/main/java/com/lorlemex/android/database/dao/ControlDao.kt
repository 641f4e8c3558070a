/*
 * Gives access to the controles table, the log of entries that carry glucose, rapida and lenta
 * insulin, meal portions (manana to noche), cetona, blood pressure and peso. Methods cover
 * sync-state reads driven by the pendiente flag, date and time-window lookups, averages and
 * counts, and upsert, update and delete. Many windows come from SQLite date('now') or
 * datetime('now'), which are UTC. Others compare fecha, fecha_hora or created with strings or
 * longs from the caller, who must pass values in the format the column holds. LiveData variants
 * re-run when controles changes; plain ones block the calling thread.
 */
package com.lorlemex.android.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.ControlMin

@Dao
interface ControlDao {

    /**
     * limit 0,1 means offset 0 and count 1, so the result is at most one row, or null when no
     * control has that guid.
     */
    @Query("SELECT * FROM controles WHERE (guid = :guid) limit 0,1")
    fun getControlbyGuid(guid: String?): Control?

    @Query("SELECT * FROM controles WHERE (alarma_id = (:guid)) LIMIT 1")
    suspend fun getControlAlarm(guid: String?, alarm: String?): Control?

    @Query("SELECT * FROM controles where pendiente = 1")
    fun getControlesPendientes(): List<Control>

    /**
     * Rows with pendiente = 1, the value that resetPending sets; same filter as the blocking
     * variant above.
     */
    @Query("SELECT * FROM controles where pendiente = 1")
    suspend fun getSuspendControlesPendientes(): List<Control>

    /**
     * Rows with pendiente 0 or 2, newest created first; rows with pendiente 1 are left out.
     */
    @Query("SELECT * FROM controles where pendiente = 2  or pendiente = 0 ORDER BY  created DESC")
    fun getControlesPorBorrar(): LiveData<List<Control>>

    /**
     * The caller builds the whole SQL. observedEntities makes the LiveData re-run when controles
     * changes, and the selected columns must map onto Control.
     */
    @RawQuery(observedEntities = [Control::class])
    fun getTodosControlesFilter(query: SimpleSQLiteQuery): LiveData<List<Control>>

    @Query("SELECT * FROM controles ORDER BY created DESC")
    fun getTodosControles(): LiveData<List<Control>>

    // One control per month
    @Query("SELECT * FROM controles WHERE fecha_hora <> '' GROUP BY strftime('%Y-%m', fecha_hora) ORDER BY fecha_hora DESC")
    fun getControlesPorMes(): LiveData<List<Control>>

    /**
     * Returns a list of at most one element: the entry with the latest fecha_hora on that fecha.
     */
    @Query("SELECT * FROM controles WHERE fecha = :fecha ORDER BY fecha_hora DESC limit  0,1")
    fun getControlesPorDia(fecha: String?): LiveData<List<Control>>

    /**
     * Oldest first by fecha_hora, read on the calling thread.
     */
    @Query("SELECT * FROM controles ORDER BY fecha_hora ASC")
    fun getControls(): List<Control>

    @Query("SELECT * FROM controles where created > :date ")
    fun getControlsFromDate(date: String?): LiveData<List<Control>>

    @Query("SELECT * FROM controles ORDER BY created  DESC")
    fun getTodosControlesList(): List<Control>

    @Transaction
    @Query("SELECT * FROM controles where glucosa > :glucosaFrom ORDER BY created DESC ")
    fun getControlesHyper(glucosaFrom: Float): LiveData<List<Control>>

    /**
     * Strictly below the threshold, so a glucosa equal to glucosaFrom appears in neither this list
     * nor the hyper list.
     */
    @Transaction
    @Query("SELECT * FROM controles where glucosa < :glucosaFrom ORDER BY created DESC ")
    fun getControlesHypo(glucosaFrom: Float): LiveData<List<Control>>

    @Transaction
    @Query("SELECT * FROM controles where glucosa > :glucosaFrom ORDER BY created DESC ")
    fun getControlesHyperList(glucosaFrom: Float): List<Control>

    /**
     * An aggregate without GROUP BY yields exactly one row. On a fecha with no controls, total is
     * 0 and the average is NULL.
     */
    @Transaction
    @Query("SELECT avg(CAST(glucosa as FLOAT))as glucosa, count(id) as total from controles where fecha = :from")
    fun getAvgGlucoseCount(from: String?): LiveData<ControlMin>

    /**
     * Same aggregate over rows created after from, with the bound compared against created.
     */
    @Transaction
    @Query("SELECT avg(CAST(glucosa as FLOAT)) as glucosa, count(id) as total from controles where created > :from")
    suspend fun getAvgGlucoseCountSuspend(from: String?): ControlMin

    /**
     * The aggregate yields one row despite the List type, so observers receive a single-element
     * list.
     */
    @Transaction
    @Query("SELECT avg(CAST(glucosa as FLOAT))as glucosa, count(id) as total from controles where fecha > :fecha")
    fun getAvgGlucoseCountList(fecha: String?): LiveData<List<ControlMin>>

    /**
     * Emits the row count, and again after every change to controles.
     */
    @Transaction
    @Query("SELECT count(id) from controles")
    fun getCountControles(): LiveData<Int>

    /**
     * Latest by fecha_hora among rows created after the given time with a non-zero
     * tipo_ingesta_id. getLastGlucoseControlCreated below adds the condition pendiente = 0.
     */
    @Query("SELECT * FROM controles WHERE created > :created AND tipo_ingesta_id <> 0 ORDER BY fecha_hora DESC LIMIT 1")
    suspend fun getLAstControlCarbs(created: Long): Control?

    @Query("SELECT * FROM controles WHERE id = (:id)")
    fun getLastControl(id: Long): LiveData<Control?>

    /**
     * Blocking twin of getLastControl; returns null when the id is absent.
     */
    @Query("SELECT * FROM controles WHERE id = (:id)")
    fun getLastControlSync(id: Long): Control?

    @Query("SELECT * FROM controles WHERE pendiente = 0 AND created > :created AND tipo_ingesta_id <> 0 ORDER BY fecha_hora DESC LIMIT 1")
    suspend fun getLastGlucoseControlCreated(created: Long): Control?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(control: Control): Long

    /**
     * Returns the SQLite row id of the written row; a control with an existing key replaces the
     * stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(control: Control): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertControles(controles: List<Control>)

    /**
     * Matches on primary key. If no row matches, nothing is written and no error is raised.
     */
    @Update
     fun update(control: Control)

    @Delete
    fun delete(control: Control)

    /**
     * Rounds the dose columns to two decimals, so 1.256 becomes 1.26. Then sets pendiente from 0
     * to 1 on rows that have a meal type or any non-zero meal portion, so getControlesPendientes
     * returns them.
     */
    @Query("UPDATE controles set manana = ROUND(manana, 2) ,mediodia = ROUND(mediodia, 2) ,tarde = ROUND(tarde, 2) ,noche = ROUND(noche, 2) ,lenta = ROUND(lenta, 2) ,rapida = ROUND(rapida, 2) ,pendiente = 1 WHERE (pendiente = 0) AND (tipo_ingesta_id <> 0 OR  manana <> 0 OR  mediodia <> 0 OR  tarde <> 0 OR  noche <> 0)")
    fun resetPending()

    /**
     * Averages glucosa over fecha in the last three months, keeping only values strictly between
     * 40 and 300: readings of 35, 120, 180 and 310 average to 150. The aggregate returns one row,
     * with NULL glucosa when nothing qualifies.
     */
    @Query("SELECT AVG(glucosa) as glucosa FROM controles WHERE (fecha > date('now', '-3 month') AND glucosa NOT IN ('', -1 ) AND glucosa > 40 AND glucosa < 300) ")
    fun getLastestHBA1C(): LiveData<Control>

    @Query("SELECT avg(glucosa) as glucosa FROM controles WHERE pendiente = 0 AND fecha > :from AND  glucosa NOT IN (-1 , 0 )")
    suspend fun getlastestHBA1C21Days(from: String?): Control?

    @Query("select * from controles where fecha = :cfecha AND rapida > 0 order by fecha_hora desc limit 1")
    fun getLastControlWitRapida(cfecha: String?, hora: String?): Control?

    @Query("select * from controles where fecha = :cfecha AND lenta > 0 order by fecha_hora desc limit 1")
    fun getLastControlWitLenta(cfecha: String?, hora: String?): Control?

    @Query("select DISTINCT c.* from controles c where fecha = date('now') and c.glucosa > 0  order by fecha_hora desc limit 0,1")
    fun getLastControlToday(today: String?): LiveData<Control>

    /**
     * Compares created with text dates from the start of the UTC day to the next day. Rows need
     * meal type 2 or a meal portion, and rapida plus lenta equal to zero.
     */
    @Transaction
    @Query("SELECT * FROM controles WHERE created BETWEEN date('now', 'start of day') AND date('now', 'start of day', '+1 days') AND ((tipo_ingesta_id = 2 OR (manana >0 or mediodia>0 or tarde>0 or noche>0)) AND rapida + lenta =0) ORDER BY created DESC limit 1")
    fun getLastControlWithIngesta(): Control?

    @Transaction
    @Query("SELECT DISTINCT c.* FROM controles c INNER JOIN alarmas a ON c.alarma_id = a.id WHERE (a.comida = :ingesta AND c.pendiente  = 3) AND c.fecha_hora < :cfecha ORDER BY c.fecha_hora DESC LIMIT 1")
    fun getLastControlWithIngesta(cfecha: String?, ingesta: Int): LiveData<Control?>

    /**
     * Same meal and no-insulin filter, but takes the latest row whose fecha_hora sorts before
     * today's UTC date string.
     */
    @Transaction
    @Query("SELECT * FROM controles WHERE fecha_hora < date('now') AND ((tipo_ingesta_id = 2 OR (manana >0 or mediodia>0 or tarde>0 or noche>0)) AND rapida + lenta =0) ORDER BY fecha_hora DESC limit 1")
    fun getUltimoControlPorIngesta(fecha: String?, ingesta: Int): Control?

    @Transaction
    @Query("SELECT * FROM controles WHERE fecha = :fecha AND ((tipo_ingesta_id = :ingesta OR (manana >0 or mediodia>0 or tarde>0 or noche>0)) AND rapida + lenta =0) ORDER BY fecha_hora DESC limit 1")
    fun getUltimosControlesPorIngesta(fecha: String?, ingesta: Int): List<Control>

    /**
     * Both glucose bounds are inclusive, so 100 to 140 matches 100 and 140. The row with the given
     * id and rows created at or after calendar are excluded.
     */
    @Transaction
    @Query("SELECT * FROM controles WHERE id <> :id AND created < :calendar AND glucosa BETWEEN :glucosaFrom AND :glucosa_to AND tipo_ingesta_id = :comidaId ORDER BY fecha_hora DESC")
    fun getControlesSimilares(comidaId: Int, glucosaFrom: Float, glucosa_to: Float, calendar: Long, id: Long): LiveData<List<Control>>

    /**
     * BETWEEN is inclusive, so 70 to 180 counts a reading of 180; empty and -1 glucosa values are
     * skipped.
     */
    @Query("SELECT count(id) FROM controles WHERE fecha_hora BETWEEN :desdeFecha AND :hastafecha AND glucosa <> '' AND glucosa BETWEEN :desde AND :hasta AND glucosa <> '-1'")
    fun getCountControlesSegunGlucosa(desde: Float, hasta: Float, desdeFecha: Long, hastafecha: Long, prepost: Int): Int

    /**
     * Counts all rows except those with pendiente 2.
     */
    @Query("SELECT count(id) FROM controles where pendiente <> 2")
    fun getTotalControles(): Int

    /**
     * fecha is compared as text, which follows calendar order only for zero-padded YYYY-MM-DD
     * values.
     */
    @Query("SELECT count(id) FROM controles where fecha > :from")
    fun getTotalControles(from: String?): Int

    @Query("SELECT count(id) FROM controles where fecha > :from")
    suspend fun getTotalControlesSuspend(from: String?): Int

    /**
     * Counts readings strictly below desde within the fecha_hora window, so a desde of 70 excludes
     * a reading of exactly 70.
     */
    @Query("SELECT count(id) FROM controles WHERE fecha_hora BETWEEN :desdeFecha AND :hastafecha AND glucosa <> '' AND glucosa < :desde AND glucosa <> '-1'")
    fun getCountControlesSegunGlucosaAntes(desde: Float, hasta: Float, desdeFecha: Long, hastafecha: Long): Int

    @Query("SELECT * FROM controles WHERE fecha = :fecha AND alarma_id = :alarma_id")
    fun getControlAlarma(fecha: String?, alarma_id: String?): List<Control>

    /**
     * Strictly after desde; the LiveData variant below uses the same filter.
     */
    @Query("SELECT * FROM controles WHERE fecha_hora > :desde  ")
    fun getControlesDesde(desde: Long): List<Control>

    @Query("select * from controles where fecha_hora > :desde")
    fun getControlesPorFecha(desde: Long): LiveData<List<Control>>

    /**
     * Filters by tipo_ingesta_id equal to comida and by created after desde.
     */
    @Query("select * from controles where tipo_ingesta_id = :comida AND created > :desde")
    fun getControlesByComidaAndDateLiveData(desde:Long, comida: Int, cuando: Int): LiveData<List<Control>>

    @Query("select * from controles where fecha_hora > :desde")
    fun getControlesByHora(desde:Long, hora1: Long, hora2: Long): LiveData<List<Control>>

    /**
     * Runs the string as the full query with no bind arguments, so any values must already be in
     * the text. Results re-emit when controles changes.
     */
    @RawQuery(observedEntities = arrayOf(Control::class))
    fun getControlesByTag(query: String?): LiveData<List<Control>>

    @RawQuery(observedEntities = arrayOf(Control::class))
    fun getControlesByEstados(query: String?): LiveData<List<Control>>

    /**
     * Blood-pressure rows with sistolica above zero since desde, newest fecha_hora first.
     */
    @Query("select * from controles where fecha > :desde AND sistolica > 0 order by fecha_hora desc")
    fun getControlesConValorTension(desde: String?): LiveData<List<Control>>

    /**
     * Latest row whose fecha_hora sorts before the UTC date of one day back.
     */
    @Query("Select * from controles where fecha_hora < date('now', '-1 day')  order by fecha_hora desc limit 1")
    fun getNextControl(fecha: String?, hora: String?): Control?

    @Query("Select * FROM  controles WHERE fecha = :fecha AND glucosa = :glucosa")
    fun getControlByDateGlucose(fecha: String?, hora: String?, glucosa: Float): Control?

    @Query("Select * FROM  controles WHERE fecha = :fecha AND cetona = :acetona")
    fun getControlByDateAcetona(fecha: String?, hora: String?, acetona: Float): Control?

    @Query("Select * FROM  controles WHERE fecha = :fecha AND rapida = :rapida")
    suspend fun getControlByDateInsulineRapida(fecha: String?, hora: String?, rapida: Float): Control?

    @Query("Select * FROM  controles WHERE fecha = :fecha AND lenta = :lenta")
    suspend fun getControlByDateInsulineLenta(fecha: String?, hora: String?, lenta: Float): Control?

    @Query("Select * FROM  controles WHERE fecha = :fecha AND sistolica = :systolic AND distolica = :diastolic")
    fun getControlByDateBloodPressure(fecha: String?, hora: String?, systolic: Float, diastolic : Float): Control?

    @Query("Select * FROM  controles WHERE fecha = :fecha AND fecha_hora BETWEEN :chora AND :chora2 AND glucosa = :glucometro and pendiente <> 2  order by fecha_hora ASC")
    suspend fun getControl10minAfter(glucometro: String?, fecha: String?, chora: String?, chora2: String?): Control?

    @Transaction
    @Query("SELECT c.glucosa FROM controles c JOIN alarmas a ON a.id = c.alarma_id WHERE (c.fecha = :fecha AND a.tipo = 11) ORDER BY c.fecha_hora DESC LIMIT 1")
    fun gethba1cReal(fecha: String?): LiveData<List<Control>>

    /**
     * Selects each glucosa on today's UTC date. The LiveData value comes from the first row
     * returned, and without ORDER BY which row that is is not fixed.
     */
    @Query("Select glucosa FROM  controles WHERE fecha = date('now')")
    fun getLastGlucoseToday(today: String?): LiveData<Float>

    /**
     * Averages rapida from the start of the UTC date up to local now. The single result row
     * carries only rapida, mapped into a Control.
     */
    @Query("Select avg(rapida) as rapida FROM  controles WHERE fecha_hora BETWEEN date('now') AND DATETIME('now',  'localtime')")
    fun getControlesRapidaDia(from: String?): LiveData<List<Control>>

    /**
     * Emits null when no row has a fecha_hora after date.
     */
    @Query("Select avg(glucosa) from controles Where fecha_hora > :date")
    fun getGlucosaAvgFromDate(date: String?): LiveData<Float?>

    /**
     * Returns individual values between 40 and 400 inclusive.
     */
    @Query("SELECT glucosa FROM controles WHERE fecha_hora > :date AND glucosa BETWEEN  40 AND 400")
    fun getGlucosasFromDate(date: String?): LiveData<List<Float>>

    @Query("Select avg(lenta) as lenta FROM  controles WHERE fecha_hora BETWEEN date('now') AND DATETIME('now',  'localtime')")
    fun getControlesLentaDia(from: String?): LiveData<List<Control>>

    @Query("Select avg(rapida) as rapida FROM  controles WHERE fecha_hora BETWEEN date('now') AND DATETIME('now',  'localtime')")
    fun getControlesRapidaFromDay(from: String?): List<Control>

    /**
     * Average for a single fecha; null when that day has no rows.
     */
    @Query("select avg(glucosa) from controles where fecha = :today")
    fun getGlucosaAvgForDay(today: String?): LiveData<Float>

    /**
     * Latest row created after the given time with a non-zero ejercicio. Returns null when none
     * match.
     */
    @Query("SELECT * FROM controles WHERE created > :created AND ejercicio <> 0 ORDER BY (fecha + hora) DESC LIMIT 1")
    suspend fun getControlWithExercise(created: Long): Control?

    @Update
    fun updateControls(controls: List<Control>): Int

    @Update
    suspend fun suspendUpdate( control : Control)

    /**
     * Returns how many rows changed: for three controls where one is no longer stored, it returns
     * 2.
     */
    @Update
    suspend fun updateSuspendControls(controls: List<Control?>): Int

    /**
     * Both bounds are exclusive and are compared with fecha_hora as text.
     */
    @Query("Select * from controles where fecha_hora > :fechaHasta and fecha_hora < :fechaActual")
    fun getControlesporDias( fechaHasta : String?, fechaActual : String?): LiveData<List<Control>>

    /**
     * Null when no row has a fecha_hora after fecha.
     */
    @Query("Select avg(glucosa) from controles where fecha_hora > :fecha")
    fun getAvgGlucosafromToday(fecha : Long): Float?

    @Query("Select * from controles where fecha_hora > :fechaHasta and fecha_hora < :fechaActual order by fecha_hora desc")
    fun getControlesporDiasOrdenados(fechaHasta : String?, fechaActual : String?): LiveData<List<Control>>


    /**
     * Rows created after fecha whose peso differs from '0'.
     */
    @Query("Select * from controles where created > :fecha and peso <> '0'")
     fun getDailyWeight(fecha: Long): List<Control>

    /**
     * Unlike getDailyWeight, returns every row created after fecha, whatever its peso.
     */
    @Query("Select * from controles where created > :fecha")
     fun getLiveDailyWeight(fecha: Long): LiveData<List<Control>>

    /**
     * Most recent entry with sistolica above zero.
     */
    @Query("Select * from controles where sistolica > 0 order by fecha_hora desc limit 1")
    fun getLastestTension(): LiveData<Control>

    @Query("DELETE FROM controles")
    fun nukeTable()
}
