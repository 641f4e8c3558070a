package unnamed;

/**
 * One meal of the bolus setup: its name, carbohydrates, time, alarm flag (1 on) and long-acting
 * insulin units kept as text, as the configuration stores them.
 */
public class MealEntry {

    private String name;
    private Float carbs;
    private String time;
    private Integer obligatorio;
    private String lenta;

    public MealEntry(String name, Float carbs, String time, Integer obligatorio, String lenta) {
        this.name = name;
        this.carbs = carbs;
        this.time = time;
        this.obligatorio = obligatorio;
        this.lenta = lenta;
    }

    public String getName() {
        return name;
    }

    public Float getCarbs() {
        return carbs;
    }

    public void setCarbs(Float carbs) {
        this.carbs = carbs;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Integer getObligatorio() {
        return obligatorio;
    }

    public void setObligatorio(Integer obligatorio) {
        this.obligatorio = obligatorio;
    }

    public String getLenta() {
        return lenta;
    }

    public void setLenta(String lenta) {
        this.lenta = lenta;
    }
}
