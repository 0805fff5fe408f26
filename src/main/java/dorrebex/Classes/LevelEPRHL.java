package dorrebex.Classes;

/**
 * A row of a step list: its title and the type code it carries to the next screen.
 */
public class LevelEPRHL {
    private String title;
    private Integer type;

    public LevelEPRHL(String title, Integer type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }
}
