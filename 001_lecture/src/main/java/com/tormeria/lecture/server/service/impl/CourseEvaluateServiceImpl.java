/*
 * Stores course evaluations and serves two reads: a paged list for one course with its average
 * score, and a paged patient-side list with label and grade statistics. PageHelper.startPage pages
 * only the next query, so it must sit directly before the list query; the count queries after it
 * run unpaged over all matching rows. Evaluations can also be shown or hidden in bulk by id list.
 */
package com.tormeria.lecture.server.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.lecture.common.dto.PatientEvaluationDTO;
import com.tormeria.lecture.common.vo.evaluate.CourseEvaluatePageVO;
import com.tormeria.lecture.common.vo.evaluate.CourseEvaluateReqVO;
import com.tormeria.lecture.common.vo.evaluate.CourseEvaluateRspVO;
import com.tormeria.lecture.common.vo.evaluate.CourseEvaluateVO;
import com.tormeria.lecture.common.vo.evaluate.DisplayEvaluationVO;
import com.tormeria.lecture.common.vo.evaluate.EvaluationRspVO;
import com.tormeria.lecture.common.vo.evaluate.GraphDataVO;
import com.tormeria.lecture.common.vo.evaluate.UcUserEvaluationVO;
import com.tormeria.lecture.server.dao.CourseEvaluateMapper;
import com.tormeria.lecture.server.model.CourseEvaluateEntity;
import com.tormeria.lecture.server.service.CourseEvaluateService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 课程评价
 */
@Service
public class CourseEvaluateServiceImpl implements CourseEvaluateService {

    @Autowired
    private CourseEvaluateMapper courseEvaluateMapper;

    @Override
    public BaseResponse<String> saveCourseEvaluate(CourseEvaluateReqVO courseEvaluateReqVO) {
        CourseEvaluateEntity entity = new CourseEvaluateEntity();
        BeanUtils.copyProperties(courseEvaluateReqVO, entity);
        // New evaluations start visible (display 1) with a creation time; edits stamp updateTime
        // and leave unset fields untouched through the selective update.
        if (entity.getId() == null) {
            entity.setDisplay(1);
            entity.setCreateTime(new Date());
            courseEvaluateMapper.insertSelective(entity);
        } else {
            entity.setUpdateTime(new Date());
            courseEvaluateMapper.updateByPrimaryKeySelective(entity);
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<CourseEvaluateRspVO> listCourseEvaluate(CourseEvaluatePageVO req) {
        // Paging binds to listCourseEvaluate only; countCourseScore below is not paged.
        PageHelper.startPage(req.getPageNum(), req.getPageSize());
        List<CourseEvaluateVO> evaluateList = courseEvaluateMapper.listCourseEvaluate(req.getCourseId());
        PageInfo<CourseEvaluateVO> pageInfo = new PageInfo<>(evaluateList);
        Byte averageScore = courseEvaluateMapper.countCourseScore(req.getCourseId());
        // The last argument is true when the course has any evaluation on any page, because
        // getTotal counts beyond the current page.
        return BaseResponse.success(new CourseEvaluateRspVO(pageInfo, averageScore, pageInfo.getTotal() > 0));
    }

    @Override
    public BaseResponse<EvaluationRspVO> listEvaluation(PatientEvaluationDTO patientEvaluationDTO) {
        PageHelper.startPage(patientEvaluationDTO.getPageNum(), patientEvaluationDTO.getPageSize());
        // The returned Page carries the paging totals together with the rows.
        Page<UcUserEvaluationVO> evaluationList = courseEvaluateMapper.listEvaluation(patientEvaluationDTO);

        // 标签图表:每个标签的评价数
        List<GraphDataVO> labelGraph = new ArrayList<>();
        // Each row is one label with its count; rows with a blank label are skipped, so the chart
        // lists only labelled groups.
        for (UcUserEvaluationVO label : courseEvaluateMapper.countEvaluation(patientEvaluationDTO)) {
            if (StringUtils.isNotBlank(label.getLabel())) {
                labelGraph.add(graphData(label.getLabel(), label.getNum()));
            }
        }

        // 按显示状态和评分的数量: 总数、显示/隐藏数, 4分以上好评、3分中评、其余差评
        long totalNum = 0, displayNum = 0, unDisplayNum = 0, goodNum = 0, middleNum = 0, badNum = 0;
        // Each row is a group count: every group adds to the total, to exactly one display bucket
        // and to exactly one grade bucket, so shown plus hidden and good plus middle plus bad each
        // equal the total. For example, a row with score 5, display 0 and num 3 adds 3 to total,
        // hidden and good.
        for (UcUserEvaluationVO count : courseEvaluateMapper.countTotalEvaluation(patientEvaluationDTO)) {
            long num = count.getNum();
            totalNum += num;
            // Any display value other than 1, including null, counts as hidden.
            if (Integer.valueOf(1).equals(count.getDisplay())) {
                displayNum += num;
            } else {
                unDisplayNum += num;
            }
            // A null score is treated as 0 and so lands in the bad bucket, as do scores 1 and 2.
            int score = count.getScore() == null ? 0 : count.getScore();
            if (score >= 4) {
                goodNum += num;
            } else if (score == 3) {
                middleNum += num;
            } else {
                badNum += num;
            }
        }
        // The grade chart always has three entries in a fixed order, even when some counts are
        // zero.
        List<GraphDataVO> gradeGraph = new ArrayList<>();
        gradeGraph.add(graphData("好评", goodNum));
        gradeGraph.add(graphData("中评", middleNum));
        gradeGraph.add(graphData("差评", badNum));

        EvaluationRspVO rspVO = EvaluationRspVO.builder()
                .evaluationList(evaluationList)
                .labelGraph(labelGraph)
                .gradeGraph(gradeGraph)
                .totalNum(totalNum)
                .displayNum(displayNum)
                .unDisplayNum(unDisplayNum)
                .goodNum(goodNum)
                .middleNum(middleNum)
                .badNum(badNum)
                .build();
        return BaseResponse.success(rspVO);
    }

    @Override
    public BaseResponse<String> displayEvaluation(DisplayEvaluationVO displayEvaluationReqVO) {
        // The same display flag is applied to every evaluation id in the list.
        courseEvaluateMapper.displayEvaluation(displayEvaluationReqVO.getDisplay(), displayEvaluationReqVO.getEvaluationIdList());
        return BaseResponse.success();
    }

    /**
     * Wraps a name and count as one chart point for both charts.
     */
    private GraphDataVO graphData(String name, Long value) {
        GraphDataVO graphDataVO = new GraphDataVO();
        graphDataVO.setName(name);
        graphDataVO.setValue(value);
        return graphDataVO;
    }
}
