package provision;

public final class DeviceCodeCompanion {
    public final q9.a_2 serializer() {
        return DeviceCodeSerializer.INSTANCE;
    }
}
