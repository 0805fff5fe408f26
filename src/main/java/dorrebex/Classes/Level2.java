package dorrebex.Classes;

/**
 * A row of the second-level list: one title.
 */
public class Level2 {
    private String title;

    public Level2(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
