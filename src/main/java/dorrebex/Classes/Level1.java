package dorrebex.Classes;

/**
 * A row of the home list and of the Extreme Weather list: one hazard name.
 */
public class Level1 {
    private String name;

    public Level1(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
