// Stands in for Mi Fitness's data id of a sport record (none for imported ones).
package com.xiaomi.fit.data.common.data.mi;

public class FitnessDataId {
}
