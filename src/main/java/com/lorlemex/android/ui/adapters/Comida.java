package com.lorlemex.android.ui.adapters;

/**
 * Plain holder for one meal: title, carbohydrates, time, alarm flag and long-acting insulin units
 * kept as text.
 */
public class Comida {

	private String titulo;
	/**
	 * ComidasAdapter shows this either floored as a whole number or divided by 10.
	 */
	private float carbohidratos;
	private String hora;
	/**
	 * ComidasAdapter treats 1 as alarm on and shows hora. Any other value means no alarm.
	 */
	private int alarma;
	private String unidadesInsulinaLenta;

	public void setUnidadesInsulinaLenta(String unidadesInsulinaLenta) {
		this.unidadesInsulinaLenta = unidadesInsulinaLenta;
	}

	public String getUnidadesInsulinaLenta() {
		return unidadesInsulinaLenta;
	}

	/**
	 * @return the titulo
	 */
	public String getTitulo() {
		return titulo;
	}

	/**
	 * @param titulo
	 *            the titulo to set
	 */
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	/**
	 * @return the carbohidratos
	 */
	public float getCarbohidratos() {
		return carbohidratos;
	}

	/**
	 * @param carbohidratos
	 *            the carbohidratos to set
	 */
	public void setCarbohidratos(float carbohidratos) {
		this.carbohidratos = carbohidratos;
	}

	/**
	 * @return the hora
	 */
	public String getHora() {
		return hora;
	}

	/**
	 * @param hora
	 *            the hora to set
	 */
	public void setHora(String hora) {
		this.hora = hora;
	}

	/**
	 * @return the alarma
	 */
	public int getAlarma() {
		return alarma;
	}

	/**
	 * @param alarma
	 *            the alarma to set
	 */
	public void setAlarma(int alarma) {
		this.alarma = alarma;
	}

	public Comida() {
		super();
	}

	/**
	 * Stores the values as given, with no checks.
	 */
	public Comida(String titulo, float carbohidratos, String hora, int alarma,
			String unidadesInsulinaLenta) {
		super();
		this.titulo = titulo;
		this.carbohidratos = carbohidratos;
		this.hora = hora;
		this.alarma = alarma;
		this.unidadesInsulinaLenta = unidadesInsulinaLenta;
	}

}
