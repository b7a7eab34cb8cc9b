package com.pelronia.cid.component.project.common.generate;

/**
 * Steps of the parameter-schema generation run: beforeGenerate, generate, afterGenerate, then
 * output.
 */
public interface GenerateParams {

    /**
     * 生成参数
     * @param context
     * @return
     */
    ParamOutPutContext generate(ParamOutPutContext context);

    /**
     * 生成参数之后的处理
     * @param context
     * @return
     */
    ParamOutPutContext afterGenerate(ParamOutPutContext context);

    /**
     * 生成参数之前的处理
     * @return
     */
    ParamOutPutContext beforeGenerate();

    /**
     * 输出参数到默认json文件路径，并且路径可以自动获取，也可以通过外部传入
     * @param context
     */
    void output(ParamOutPutContext context,Class<?> domainClass);


}
