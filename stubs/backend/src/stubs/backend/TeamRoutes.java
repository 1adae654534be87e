package stubs.backend;

final class TeamRoutes {
    private final BackendStub s;

    TeamRoutes(BackendStub s) {
        this.s = s;
    }

    void register() {
    }
}
