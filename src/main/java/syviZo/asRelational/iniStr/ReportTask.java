/*
 * Passes name and the owner's viewId to driRec.report, reading viewId when the task runs.
 */
package syviZo.asRelational.iniStr;

class ReportTask implements Runnable {

    final WebClientHost owner;
    final String name;

    ReportTask(WebClientHost owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void run() {
        driRec.report(owner.viewId, name);
    }
}
