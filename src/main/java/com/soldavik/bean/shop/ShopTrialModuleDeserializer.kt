/*
 * Turns each module JSON object into a typed IShopTrialModule chosen by its "type" string, handing
 * the "data" field to Gson's context; bad shapes or parse failures yield an UnknownModule instead
 * of throwing.
 */
package com.soldavik.bean.shop

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * 多态反序列化器：根据（module）type 反序列为具体模块数据类型。
 */
class ShopTrialModuleDeserializer : JsonDeserializer<IShopTrialModule> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): IShopTrialModule {
        // Non-object input makes asJsonObject throw; it is kept as an invalid_json UnknownModule.
        val obj = try { json.asJsonObject } catch (e: Exception) {
            return UnknownModule(type = "invalid_json", raw = json)
        }
        // An absent, non-primitive or blank type becomes "unknown", e.g. {"type":" "}.
        val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString?.ifBlank { null } ?: "unknown"
        val dataElement = obj.get("data") ?: return UnknownModule(type = type, raw = obj, error = "missing data field")
        return try {
            when (type) {
                "header" -> Header(context.deserialize(dataElement, HeaderData::class.java))
                "coreData" -> CoreData(context.deserialize(dataElement, CoreDataBlock::class.java))
                "merchantRankingList" -> MerchantRanking(context.deserialize(dataElement, MerchantRankingData::class.java))
                "improvementPlan" -> ImprovementPlan(context.deserialize(dataElement, ImprovementPlanData::class.java))
                else -> UnknownModule(type = type, raw = obj)
            }
        } catch (e: Exception) {
            // Nested parse failures keep the raw object and message instead of failing the whole
            // response.
            UnknownModule(type = type, raw = obj, error = e.message)
        }
    }
}
