package stubs.backend;

final class AiRoutes {
    private final BackendStub s;

    AiRoutes(BackendStub s) {
        this.s = s;
    }

    void register() {
    }
}
