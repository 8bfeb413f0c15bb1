/*
 * Mutable holder for one page's number, title, selection flag, path, size, quality and rotation,
 * exposed through plain getters and setters with no validation.
 */
package quadaNia.poRadianPostfix.popRaise.model;

public class PageInfo {

    /**
     * pageNumber starts at 0, like the other int fields.
     */
    private int pageNumber;
    /**
     * The strings start empty rather than null, so a fresh instance returns "" from getTitle and
     * getPath until they are set.
     */
    private String title = "";
    private boolean selected = false;
    private String path = "";
    private int width = 0;
    private int height = 0;
    /**
     * Setters store values unchanged: a negative width, quality or rotation is kept as given.
     */
    private int quality = 0;
    private int rotation = 0;


    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

}
